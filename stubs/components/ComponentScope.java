// Stand-in for Firebase's ComponentContainer (renamed package).
package components;

public interface ComponentScope {
}
