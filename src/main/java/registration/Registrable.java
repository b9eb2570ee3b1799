package registration;

/** An object that subscribes itself to its dispatcher when register() is called. */
public interface Registrable {
    void register();
}
