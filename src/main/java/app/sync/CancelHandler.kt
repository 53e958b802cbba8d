package app.sync

/**
 * 取消时的回调，释放等待者持有的锁。
 */
public class CancelHandler(
    private val semaphore: Semaphore,
    private val waiter: Waiter,
    private val kind: Int,
) : (Throwable) -> Unit {

    /** 实现 [Function1.invoke] */
    override operator fun invoke(cause: Throwable) {
        // Any kind other than 0 first stores the waiter's owner in the semaphore, then releases
        // with that same owner.
        when (kind) {
            0 -> {
                // 直接按等待者的持有者释放
                semaphore.release(waiter.owner)
            }

            else -> {
                // 先记录持有者，再释放
                Semaphore.ownerUpdater.set(semaphore, waiter.owner)
                semaphore.release(waiter.owner)
            }
        }
    }
}
