// Stand-in for YACL's Controller (not the library): what the screen shows for an option, and how it takes a value.
package dev.isxander.yacl3.api;

public interface Controller<T> {
    Option<T> option();

    /** The value the control can hold nearest to the one asked for. */
    default T normalize(T value) {
        return value;
    }
}
