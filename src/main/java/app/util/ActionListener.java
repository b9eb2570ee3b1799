package app.util;

public interface ActionListener {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onCompleted();
}
