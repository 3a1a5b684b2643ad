package unnamed;

/**
 * Marks a holder of the cached custom-field (Extension) list; CachedExtensionListTypeToken keeps a
 * reference to it.
 */
public interface ExtensionOwner {
}
