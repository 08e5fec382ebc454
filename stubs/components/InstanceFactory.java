// Stand-in for Firebase's ComponentFactory (renamed package).
package components;

public interface InstanceFactory {
    Object create(ComponentScope scope);
}
