package unnamed;

/** Maps one source entry to a value. */
public interface EntryMapper {
    Object mapEntry(SourceEntry entry);
}
