// Stand-in for firebase-encoders' Transformer (renamed package).
package pipeline;

public interface Transform {
    Object apply(Object o);
}
