// Stand-in for Kotlin's Function1 as used by lifecycle's ViewModelInitializer (renamed package).
package functions;

public interface Mapper<A, B> {
}
