package listeners;

/**
 * Declares no methods; implementers take on only the EventListener contract.
 */
public interface AdMarkerListener extends events.EventListener {
}
