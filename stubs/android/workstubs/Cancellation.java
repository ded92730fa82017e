package workstubs;

/** Stand-in for WorkManager's AbstractFuture.Cancellation (package-private): the value of a cancelled future. */
public final class Cancellation {
}
