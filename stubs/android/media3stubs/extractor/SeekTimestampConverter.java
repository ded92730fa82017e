package media3stubs.extractor;

/** Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter (protected): maps a seek time to the target. */
public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
