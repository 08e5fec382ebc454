// Stand-in for datatransport's retry Function (renamed package).
package mapping;

public interface Mapper {
    Object apply(Object o);
}
