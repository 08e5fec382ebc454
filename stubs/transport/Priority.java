// Stand-in for datatransport's Priority (renamed package).
package transport;

public enum Priority {
    DEFAULT, HIGHEST
}
