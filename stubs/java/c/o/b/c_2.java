// Stand-in for the shrunk name of Loader: every c_2 is an androidx Loader (see b_2).
package c.o.b;

public interface c_2<D> {
}
