package unnamed;

/**
 * Marks a holder of the cached custom-field (Extension) list; ExtensionListTypeToken4 keeps a
 * reference to it.
 */
public interface ExtensionOwner {
}
