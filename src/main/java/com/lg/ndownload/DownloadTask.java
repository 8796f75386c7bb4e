/*
 * Tracks one download request as a set of byte-range blocks fetched by BlockDownloadTask workers,
 * keeping progress in a DownloadEntry that is saved to DownloadDatabase and reporting events to a
 * listener through an executor. start() either opens a ConnectTask when the content length is
 * still zero, whose onConnectionCompleted callback splits the file into blocks, or goes straight
 * to checkAndStartBlocks, which hands free unfinished blocks to worker slots. Workers call back
 * into onBlockProgress, onBlockStatusChanged and onBlockError, which update the entry's maps and
 * the per-slot arrays and then recompute the overall status. When every block is complete,
 * updateStatus reports completion and destroy removes the database row and cancels the retry
 * timer. Elapsed download time is kept as a "start,end" millisecond string in the entry and folded
 * into a running total whenever the status changes.
 */
package com.lg.ndownload;

import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;

import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;
import com.lg.ndownload.rx.DownloadEventListener;

import android.util.Pair;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

/**
 * 下载任务模型，包含可执行下载任务的所有元信息，提供各种状态下的转换操作
 * Download task model, contains all the meta info of downloadable task, offers various operations for status switching
 */
public class DownloadTask implements DownloadBlockListener, DownloadControl
{
    // 下载配置性质常量 Download config related constants
    public static final int MAX_BLOCK_RETRIES = 3;
    /**
     * Number of retries allowed for the pre-download connection errors in onConnectionError before
     * the task pauses and reports the error.
     */
    public static final int MAX_ERROR_RETRIES = 5;
    /**
     * Delay unit for calcRetryDelay, which scales it by the summed per-slot retry counts.
     */
    public static final int RETRY_DELAY_UNIT_MS = 500;
    /**
     * Minimum block size, 50 MiB (52428800 bytes), used by calcBlockCount to decide how many
     * blocks a file is cut into.
     */
    public static final long DEFAULT_BLOCK_LENGTH = 50 * 1024 * 1024;
    /**
     * Minimum gap between speed reports in accumulateProgress; the accumulated byte total is also
     * divided by this value before it is posted.
     */
    public static final int PROGRESS_INTERVAL_MS = 500;
    /**
     * Minimum gap between database saves of the entry in onBlockProgress, unless the download has
     * just reached its full length.
     */
    public static final int PROGRESS_SYNC_MS = 150;

    // 数据模型 Data model
    public final DownloadRequest request;
    /**
     * Persisted state: block ranges, downloaded lengths per block, completions, elapsed time and
     * the last download period.
     */
    public DownloadEntry downloadEntry;

    // 下载过程控制变量 Download process control variable
    public long blockLength = DEFAULT_BLOCK_LENGTH;
    /**
     * Count of pre-download connection errors handled so far; reset to zero once the error is
     * finally reported.
     */
    public int errorRetryCount = 0;
    /**
     * Created lazily by scheduleRetry or scheduleRestart and cancelled in destroy; one Timer
     * thread serves both kinds of delayed work.
     */
    public Timer retryTimer = null;
    /**
     * Counts how many times every worker slot was found in error at once; reset by start and by
     * any block progress.
     */
    public int blockErrorCount = 0;
    /**
     * Number of blocks the file is split into; read from the saved entry and recomputed in
     * onConnectionCompleted.
     */
    public int blockCount;
    /**
     * Time of the last restart done by checkRetryDelay, used to space restarts by calcRetryDelay.
     */
    public long lastRetryTime = 0;
    /**
     * Time of the last entry save in onBlockProgress, used with PROGRESS_SYNC_MS.
     */
    public long lastUpdateTime;
        /**
         * Number of worker slots; fixed at construction, so the per-slot arrays created in
         * startBlocks have this length when range requests are supported.
         */
        public final int threadCount;
    /**
     * Time of the last speed report in accumulateProgress.
     */
    public long lastProgressTime;
    /**
     * Set only by a user-initiated pause and cleared by start; while true, updateStatus ignores
     * all updates and the scheduled timer tasks do nothing.
     */
    public boolean userPaused = false;
    /**
     * Bytes received since the last speed report.
     */
    public long pendingBytes;
    /**
     * Armed by checkRetryDelay(true) and consumed by a later checkRetryDelay call once the retry
     * delay has passed; volatile because block callbacks and timer threads read it.
     */
    public volatile boolean needRetry = false;
    /**
     * Overall task status; written only through setStatus and read from worker and timer threads,
     * hence volatile.
     */
    public volatile DownloadStatus status = DownloadStatus.UNKNOWN;

    /**
     * Executor used to deliver listener callbacks and to run checkAndStartBlocks; block and
     * connect work goes to the request's own executor.
     */
    public final ExecutorService executor;

    // 下载调度时间相关 download scheduling related
    public long lastPeriodEndTime;

    // 多线程下载相关变量 multithread download related
    public BlockDownloadTask[] blockTasks;
    /**
     * Status of each worker slot, indexed by slot position rather than block index.
     */
    public DownloadStatus[] blockStatuses;
    /**
     * Retry count of each worker slot; entries may stay null until a slot first errors, and
     * sumRetryCounts skips nulls.
     */
    public Integer[] blockRetryCounts;
    /**
     * Whether each block is currently assigned to a slot, indexed by block index; its length
     * bounds the search in findNextBlock.
     */
    public Boolean[] blockInUse;

    /**
     * Set by destroy; checked by the timer tasks so that no reconnect or restart happens after
     * teardown.
     */
    public volatile boolean destroyed = false;

    public final DownloadEventListener listener;

    /**
     * Static factory that simply calls the constructor.
     */
    public static DownloadTask create(DownloadRequest request)
    {
        DownloadTask task = new DownloadTask(request);
        return task;
    }

    /**
     * Loads any saved entry for the request's unique id so an interrupted download resumes with
     * its stored blocks; otherwise a fresh entry is obtained.
     */
    public DownloadTask(DownloadRequest request)
    {
        this.request = request;
        executor = DownloadExecutors.getExecutor();
        this.listener = request.getResolverInstance();
        // 获取或创建下载任务数据模型 get or create download entry
        downloadEntry = DownloadDatabase.getInstance().queryEntry(request.getUniqueId());
        // No saved entry means a new download that starts from the request's final URL.
        if (downloadEntry == null)
        {
            downloadEntry = DownloadEntry.obtain(request.getUniqueId(), request.getFinalUrl());
        } else
        {
            // A saved entry may hold a redirected URL from onUrlRedirected, so it replaces the
            // request's URL.
            request.setUrl(downloadEntry.url);
        }

        // An empty or null path is replaced with a value built from the request before blockCount
        // and threadCount are read.
        if (downloadEntry.filePath == null || "".equals(downloadEntry.filePath))
        {
            downloadEntry.filePath = request.getMimeType() + request.getCookie();
        }

        // Zero for a fresh entry until onConnectionCompleted computes a real count.
        blockCount = downloadEntry.blockCount;

        // 参数配置 config parameters
        threadCount = resolveThreadCount(request, downloadEntry);
    }

    /**
     * Returns the thread count stored with a resumed entry so its block layout stays consistent;
     * e.g. saved 3 gives 3, while saved 0 falls back to the request's priority value.
     */
    public final int resolveThreadCount(DownloadRequest request, DownloadEntry entry)
    {
        final int savedThreadSize = entry.downloadThreadSize;
        return savedThreadSize > 0 ? savedThreadSize : request.getPriority();
    }

    /**
     * Pauses as a user pause first so the workers stop, then deletes the file and finally destroys
     * the task, which also drops its database row.
     */
    public void deleteCachedFile()
    {
        pause(true);
        try
        {
            File file = new File(downloadEntry.filePath);
            // File.delete returns false rather than throwing when the file is absent, so only the
            // logged result shows the outcome.
            boolean res = file.delete();
            DownloadLogger.log(request, "delete cached download file, result is " + res);
        } catch (SecurityException e)
        {
            DownloadLogger.log(request, "delete cached download file failed, reason is " + e.getLocalizedMessage());
        }
        destroy();
    }

    /**
     * 如果处于等待重试状态，并且满足重试延迟的条件，重新开始下载未完成任务块
     * if a retry is pending and the retry delay has passed, restart the unfinished blocks.
     */
    public final void checkRetryDelay(boolean retry)
    {
        // A paused task neither restarts blocks nor arms a retry.
        if (isPaused())
        {
            return;
        }
        // A pending retry is only acted on after the delay; e.g. with summed retry counts of 3 the
        // delay is 3*500/3 = 500 ms since lastRetryTime.
        if (needRetry)
        {
            if (System.currentTimeMillis() - lastRetryTime > calcRetryDelay())
            {
                lastRetryTime = System.currentTimeMillis();
                needRetry = false;
                checkAndStartBlocks();
            }
        }
        // Arming happens after the check, so a call with retry=true never triggers its own
        // restart; a later progress or error callback will.
        if (retry) needRetry = true;
    }

    /**
     * Resolves content length and range support on the request's executor; the result arrives in
     * onConnectionCompleted or onConnectionError.
     */
    public final void connect()
    {
        // 启动连接线程 start connection thread
        ConnectTask task = new ConnectTask(request, this);
        request.getExecutor().execute(task);
    }

    /**
     * Listener callbacks are posted to the executor so block and connection threads never run
     * listener code directly.
     */
    public final void postError(DownloadError error, Exception e)
    {
        executor.execute(() -> listener.onError(request.getUniqueId(), error, e));
    }

    public final void postStatus(DownloadStatus status)
    {
        executor.execute(() -> listener.onStatusChanged(request.getUniqueId(), status));
    }

    /**
     * Either posts a speed report or adds the bytes to pendingBytes; on the posting path the bytes
     * of the current call are not added, and the posted value is pendingBytes divided by
     * PROGRESS_INTERVAL_MS, e.g. 1000000 pending bytes post 2000.
     */
    public final void accumulateProgress(long bytes, boolean postInstantly)
    {
        if (postInstantly || System.currentTimeMillis() - lastProgressTime > PROGRESS_INTERVAL_MS)
        {
            // Captured in a final local so the lambda reads the value from before pendingBytes is
            // reset.
            final long pendingBytesTemp = pendingBytes / PROGRESS_INTERVAL_MS;
            lastProgressTime = System.currentTimeMillis();
            pendingBytes = 0;
            executor.execute(() -> listener.onSpeedChanged(request.getUniqueId(), pendingBytesTemp));
        } else
        {
            pendingBytes += bytes;
        }
    }

    /**
     * Passing null makes updateStatus derive the status from the worker slot statuses.
     */
    public final void refreshStatus()
    {
        updateStatus(null);
    }

    /**
     * 根据每个下载线程的状态计算当前任务状态，如果任务已完成，则报告下载完成回调
     * the general task status is depend on its worker threads' status. Report when whole task is completed.
     */
    public final void updateStatus(DownloadStatus status)
    {
        // task is stopped by user, don't accept other status update
        if (userPaused) return;
        // An explicit status is applied as given and marks completion only when it is COMPLETED.
        boolean completed = false;
        if (status != null)
        {
            final DownloadStatus finalStatus = status;
            completed = finalStatus == DownloadStatus.COMPLETED;
        } else
        {
            status = this.status;

            // The derived status depends on slot counts: any DOWNLOADING slot makes the task
            // DOWNLOADING, all slots PAUSED makes it PAUSED, and otherwise it becomes COMPLETED
            // only if every block is marked complete in the entry.
            int threadCount = blockTasks.length;
            int downloadingCount = 0;
            int pausedThreadCount = 0;
            // COMPLETED slots are not counted, so a mix of completed and paused slots falls into
            // the block-completion check.
            for (DownloadStatus threadStatus : blockStatuses)
            {
                if (threadStatus == DownloadStatus.DOWNLOADING)
                {
                    downloadingCount++;
                } else if (threadStatus == DownloadStatus.COMPLETED)
                {
                } else if (threadStatus == DownloadStatus.PAUSED)
                {
                    pausedThreadCount++;
                }
            }
            if (downloadingCount != 0)
            {
                status = DownloadStatus.DOWNLOADING;
            } else if (pausedThreadCount != threadCount)
            {
                // Sets completed only on reaching the last index without a missing or false entry;
                // e.g. with 4 blocks where block 2 is unfinished the loop breaks and the status is
                // left unchanged. With blockCount 0 the loop never runs and completed stays false.
                for (int i = 0; i < blockCount; i++)
                {
                    Boolean completedBlock = downloadEntry.blockCompletions.get(i);
                    if (completedBlock == null || !completedBlock)
                    {
                        break;
                    }
                    if (i == blockCount - 1)
                    {
                        completed = true;
                    }
                }
                if (completed)
                {
                    status = DownloadStatus.COMPLETED;
                }
            } else
            {
                status = DownloadStatus.PAUSED;
            }
        }

        // Nothing is posted or persisted unless the status actually changes.
        if (status != this.status)
        {
            setStatus(status);
            postStatus(status);

            // Cancelled and unknown statuses skip elapsed-time bookkeeping.
            if (status != DownloadStatus.CANCELLED && status != DownloadStatus.UNKNOWN)
            {
                // Stopping states close the current period at once so its time is counted.
                if (status == DownloadStatus.COMPLETED || status == DownloadStatus.PAUSED || status == DownloadStatus.AUTOPAUSED)
                {
                    updatePeriodEnd(System.currentTimeMillis(), true);
                }
                // Folds the closed period into the total; a DOWNLOADING status also opens a new
                // period starting now.
                syncElapsedTime(status == DownloadStatus.DOWNLOADING);
            }

            // 若下载完成，通知下载完成
            if (completed)
            {
                // The reported elapsed time is the total just updated by syncElapsedTime.
                executor.execute(() -> listener.onCompleted(request.getUniqueId(),
                        downloadEntry.downloadElapsedTime));
                DownloadScheduler scheduler = DownloadScheduler.getInstance();
                scheduler.onTaskCompleted(request.getUniqueId());
                // Completion ends the task: its database row is removed and the retry timer
                // cancelled.
                destroy();
            }
        }
    }

    /**
     * Either reports completion when every block is already done, or schedules block start-up on
     * the shared executor.
     */
    public final void checkAndStartBlocks()
    {
        boolean completed = true;
        // A missing completion entry counts as not complete; with blockCount 0 the loop does not
        // run and the task is treated as completed.
        for (int i = 0; i < blockCount; i++)
        {
            Boolean completedBlock = downloadEntry.blockCompletions.get(i);
            if (completedBlock == null || !completedBlock)
            {
                completed = false;
                break;
            }
        }
        if (completed)
        {
            updateStatus(DownloadStatus.COMPLETED);
            return;
        }
        DownloadExecutors.getExecutor().execute(this::startBlocksFromTask);
    }

    private void startBlocksFromTask()
    {
        startBlocks(downloadEntry.isRangeSupported);
    }

    /**
     * Fills every idle slot with the next free block; without range support a single slot
     * downloads the whole file from offset 0.
     */
    public final void startBlocks(boolean isSupportRange)
    {
        if (isSupportRange)
        {
            // Arrays are created once and then reused on restarts, keeping slot statuses and block
            // assignments across calls.
            if (blockTasks == null || blockTasks.length == 0)
            {
                blockTasks = new BlockDownloadTask[threadCount];
                blockStatuses = new DownloadStatus[threadCount];
                blockRetryCounts = new Integer[threadCount];
                // Sized by block count, unlike the per-slot arrays, because it is indexed by block
                // index.
                blockInUse = new Boolean[blockCount];
            }
            // 遍历下所有块，开启未完成的块
            for (int position = 0; position < threadCount; position++)
            {
                // Slots that are already running or waiting to run keep their current block.
                if (blockStatuses[position] == DownloadStatus.DOWNLOADING
                        || blockStatuses[position] == DownloadStatus.QUEUED)
                {
                    continue;
                }
                Pair<Integer, Pair<Long, Long>> blockPair = findNextBlock();
                // When no free block remains the slot is marked COMPLETED and the loop stops, so
                // later idle slots in this pass are not examined.
                if (blockPair == null)
                {
                    blockStatuses[position] = DownloadStatus.COMPLETED;
                    DownloadLogger.log(request, "no more available block to download.");
                    return;
                }
                final int blockIndex = blockPair.first;
                Pair<Long, Long> blockRanges = blockPair.second;
                // Resumes a block where it left off; e.g. range (0, 99) with 40 bytes downloaded
                // starts at offset 40.
                Long blockDownloadedLength = downloadEntry.blockDownloadedRanges.get(blockIndex);
                if (blockDownloadedLength == null)
                {
                    blockDownloadedLength = 0l;
                }
                long startOffset = blockRanges.first + blockDownloadedLength;
                long endOffset = blockRanges.second;
                // A block already downloaded to its end gets no worker and the slot is marked
                // COMPLETED.
                if (startOffset < endOffset)
                {
                    // Marked before execution so findNextBlock does not hand this block to another
                    // slot.
                    blockInUse[blockIndex] = true;
                    blockTasks[position] = new BlockDownloadTask(request, position, blockIndex,
                            startOffset, endOffset, executor, this);
                    request.getExecutor().execute(blockTasks[position]);
                    // QUEUED is set after the task is submitted, so the worker's own status
                    // callback may already have written this slot.
                    blockStatuses[position] = DownloadStatus.QUEUED;
                } else
                {
                    blockStatuses[position] = DownloadStatus.COMPLETED;
                    DownloadLogger.log(request, "position " + position + " startOffset is larger than endOffset");
                }

            }
        } else
        {
            if (blockTasks == null || blockStatuses.length == 0)
            {
                blockTasks = new BlockDownloadTask[1];
                blockStatuses = new DownloadStatus[1];
                blockRetryCounts = new Integer[1];
                blockInUse = new Boolean[1];
            }
            // The single slot is started at most once while it is queued, running or done.
            if (blockStatuses[0] == DownloadStatus.QUEUED
                    || blockStatuses[0] == DownloadStatus.DOWNLOADING
                    || blockStatuses[0] == DownloadStatus.COMPLETED)
            {
                return;
            }
            // Without range support partial data cannot be resumed, so any saved progress and the
            // file are discarded and the download restarts from zero.
            if (downloadEntry.currentLength != 0)
            {
                downloadEntry.reset();
                File file = new File(downloadEntry.filePath);
                file.delete();
                // If the reset entry cannot be saved, saveEntry has already paused the task and
                // posted a disk error.
                if (!saveEntry(downloadEntry)) return;
            }
            blockTasks[0] = new BlockDownloadTask(request, 0, 0, 0,
                    downloadEntry.contentLength, executor, this);
            blockStatuses[0] = DownloadStatus.QUEUED;
            blockRetryCounts[0] = 0;
            request.getExecutor().execute(blockTasks[0]);
        }

    }

    /**
     * 以文件块为单位，找出尚未完成且未被任何下载线程负责的下载块。
     * find the next block that is neither completed nor taken by any download thread.
     */
    public final Pair<Integer, Pair<Long, Long>> findNextBlock()
    {
        // 逐个块检测是否已完成，以及是否在占用
        for (int i = 0; i < blockInUse.length; i++)
        {
            // Scans blocks in index order and returns the first one that is unfinished and not in
            // use, with its saved range.
            Boolean completed = downloadEntry.blockCompletions.get(i);
            Long downloadedRange = downloadEntry.blockDownloadedRanges.get(i);
            if (completed == null || !completed)
            {
                // A block whose downloaded length equals the block length is marked complete here
                // even without a completion callback.
                if (downloadedRange != null
                        && downloadedRange == downloadEntry.blockLength)
                {
                    downloadEntry.blockCompletions.put(i, true);
                    continue;
                }
                if (blockInUse[i] == null || !blockInUse[i])
                {
                    Pair<Long, Long> blockRanges = (Pair<Long, Long>) downloadEntry.blockRanges.get(i);
                    return new Pair<>(i, blockRanges);
                }
            }
        }
        // Null tells startBlocks that no block is left to assign.
        return null;
    }

    /**
     * Splits the file into consecutive ranges; e.g. fullLength 120, blockLength 40, blockCount 3
     * gives (0,39), (40,79) and (80,120), the last range ending at fullLength itself and absorbing
     * any remainder.
     */
    public final HashMap<Integer, Pair<Long, Long>> splitBlockRanges(long fullLength, long blockLength, int blockCount)
    {
        HashMap<Integer, Pair<Long, Long>> ranges = new HashMap<>();
        for (int i = 0; i < blockCount; i++)
        {
            if (i + 1 != blockCount)
            {
                ranges.put(i, new Pair<>(i * blockLength, (i + 1) * blockLength - 1));
            } else
            {
                ranges.put(i, new Pair<>(i * blockLength, fullLength));
            }
        }
        return ranges;
    }

    public DownloadRequest getRequest()
    {
        return request;
    }

    /**
     * Integer arithmetic; summed retry counts of 1 give 1*500/3 = 166 ms.
     */
    public final int calcRetryDelay()
    {
        return sumRetryCounts() * RETRY_DELAY_UNIT_MS / MAX_BLOCK_RETRIES;
    }

    public DownloadStatus getStatus()
    {
        return status;
    }

    /**
     * Null entries for slots that never errored count as zero.
     */
    public final int sumRetryCounts()
    {
        int retrySumCount = 0;
        for (Integer retryCount : blockRetryCounts)
        {
            if (retryCount != null)
                retrySumCount += retryCount;
        }
        return retrySumCount;
    }


    // region 下载事件

    // region 网络连接状态
    @Override
    public void onConnectionError(DownloadError error, Exception e)
    {
        DownloadLogger.log(request, "onConnectionError-> " + error.toString());
        // Only pre-download connection and internal errors are retried, up to MAX_ERROR_RETRIES
        // times, each after 2 seconds; other errors pause the task at once.
        if (error == DownloadError.PRE_DOWNLOAD_CONNECTION_ERROR
                || error == DownloadError.PRE_DOWNLOAD_INTERNAL_ERROR)
        {
            // Post-increment compares the old count, so five retries are scheduled and the sixth
            // such error is reported.
            if (errorRetryCount++ < MAX_ERROR_RETRIES)
            {
                DownloadLogger.log(request, "will retry after delay, retry count is " + errorRetryCount);
                scheduleRetry(2000L);
                return;
            }
        }
        // Auto-pause, then reset the counter so a later start gets a full set of retries before
        // the error is posted.
        pause(false);
        errorRetryCount = 0;
        postError(error, e);
    }

    /**
     * Reconnects after a delay, but the timer task only connects if the task is still downloading,
     * the length is still unknown and it was neither destroyed nor paused by the user.
     */
    public final void scheduleRetry(long delayInMs)
    {
        if (destroyed || userPaused) return;
        if (retryTimer == null)
        {
            retryTimer = new Timer();
        }
        TimerTask task = new TimerTask()
        {
            @Override
            public void run()
            {
                if (status == DownloadStatus.DOWNLOADING
                        && downloadEntry.contentLength == 0
                        && !destroyed
                        && !userPaused)
                {
                    connect();
                }
            }

        };
        retryTimer.schedule(task, delayInMs);
    }


    /**
     * Restarts unfinished blocks after a delay if the task is still downloading and was neither
     * destroyed nor paused by the user when the timer fires.
     */
    public final void scheduleRestart(long delayInMs)
    {
        if (destroyed || userPaused) return;
        if (retryTimer == null)
        {
            retryTimer = new Timer();
        }
        TimerTask task = new TimerTask()
        {
            @Override
            public void run()
            {
                if (status == DownloadStatus.DOWNLOADING
                        && !destroyed && !userPaused)
                {
                    checkAndStartBlocks();
                }
            }

        };
        retryTimer.schedule(task, delayInMs);
    }

    /**
     * Frees the failed block for reassignment, then either waits for other slots, asks the
     * engine's error policy when every slot has failed, or pauses with the error.
     */
    @Override
    public void onBlockError(int position, int blockIndex, DownloadError error, Exception e)
    {
        if (blockRetryCounts[position] == null)
        {
            blockRetryCounts[position] = 0;
        }
        // Freed first so a retry can pick the same block again through findNextBlock.
        blockInUse[blockIndex] = false;

        // Retries only apply when the task is not paused, the error is not HTTP_NOT_FOUND and
        // fewer than MAX_BLOCK_RETRIES all-slot failures have occurred.
        if (!isPaused() && error != DownloadError.HTTP_NOT_FOUND
                && blockErrorCount < MAX_BLOCK_RETRIES)
        {
            blockStatuses[position] = DownloadStatus.AUTOPAUSED;
            boolean isAllBlocksInError = true;
            // If any other slot is still running or queued, the task is not treated as fully
            // failed.
            for (DownloadStatus blockState : blockStatuses)
            {
                if ((blockState == DownloadStatus.DOWNLOADING)
                        || blockState == DownloadStatus.QUEUED)
                {
                    isAllBlocksInError = false;
                    break;
                }
            }
            // The slot's count is incremented even when the all-slots path is taken, which raises
            // later retry delays.
            boolean canBlockRetry = ++blockRetryCounts[position] < MAX_BLOCK_RETRIES;
            if (isAllBlocksInError)
            {
                blockErrorCount++;
                DownloadLogger.log(request, "all threads are in error state, error count is " + blockErrorCount + ", " +
                        "about to retry after some delay, stay tuned");
                // The engine's policy decides: 0 restarts internally after 2 seconds, 2 pauses
                // with the error, 1 hands the engine a restart action and a pause action, and any
                // other value throws.
                int retryOption = request.getEngine().onErrorPolicy(request.getUniqueId(), e);
                if (retryOption == 0)
                {
                    scheduleRestart(2000L);
                } else if (retryOption == 2)
                {
                    pauseWithError(error, e);
                } else if (retryOption == 1)
                {
                    DownloadLogger.log(request, "external error handler refuse to use internal error retry");
                    request.getEngine().onRetryNeeded(request.getUniqueId(), this::restartFromZero, () -> pauseWithErrorOnRetry(error, e));
                } else
                {
                    throw new IllegalStateException("Can't find any available retry option");
                }

                // Clears pending bytes and posts at once, so the listener sees a speed of zero.
                pendingBytes = 0;
                accumulateProgress(0, true);
                return;
            } else
            {
                // Other slots are still active, so the retry is only armed here and carried out by
                // a later progress callback once the delay passes.
                checkRetryDelay(canBlockRetry);
                DownloadLogger.log(request, "encounter error, checkAndRetryDownloadErrorBlock has been called");
                return;
            }
        }
        pauseWithError(error, e);
    }

    /**
     * Used as the restart action given to the engine; restarts the blocks with no delay.
     */
    private void restartFromZero()
    {
        scheduleRestart(0);
    }

    private void pauseWithErrorOnRetry(DownloadError error, Exception e)
    {
        pauseWithError(error, e);
    }

    /**
     * Pauses and reports only once; errors arriving while the task is already paused are just
     * logged.
     */
    public final void pauseWithError(DownloadError error, Exception e)
    {
        if (!isPaused())
        {
            pause(false);
            postError(error, e);
            DownloadLogger.log(request, "task is paused, caused by error");
        } else
        {
            DownloadLogger.log(request, "this task is already paused, no need to throw any errors");
        }
    }
    // endregion


    // region 下载操作
    @Override
    public void onBlockStatusChanged(int position, int blockIndex, DownloadStatus status)
    {
        // Records the slot status first so the later refreshStatus sees it.
        blockStatuses[position] = status;
        if (status == DownloadStatus.COMPLETED)
        {
            downloadEntry.blockCompletions.put(blockIndex, true);
            // If the completion cannot be saved, the task is already paused and no more blocks are
            // started.
            if (!saveEntry(downloadEntry)) return;
            // A finished slot takes the next free block, or the task completes if none remain.
            if (blockTasks.length >= 1)
            {
                checkAndStartBlocks();
            }
        }
        DownloadLogger.log(request, Arrays.toString(blockStatuses));
        // Recomputes the overall status from all slots after every change.
        refreshStatus();
    }

    @Override
    public void onBlockProgress(int position, int blockIndex, long currentBlockLength)
    {
        // Progress is ignored while the content length is unknown, which also avoids dividing by
        // zero below.
        if (downloadEntry.contentLength == 0l) return;
        if (downloadEntry.blockDownloadedRanges == null)
        {
            downloadEntry.blockDownloadedRanges = new HashMap<>();
        }
        // Any progress means the connection works again, so all-slot error counts and this slot's
        // retries restart from zero.
        blockErrorCount = 0;
        blockRetryCounts[position] = 0;
        updatePeriodEnd(System.currentTimeMillis(), false);
        // Gives any armed retry a chance to run now that a block is making progress.
        checkRetryDelay(false);
        Long blockCurrentLength = 0l;
        if (downloadEntry.blockDownloadedRanges.get(blockIndex) != null)
        {
            blockCurrentLength = downloadEntry.blockDownloadedRanges.get(blockIndex);
        }
        // The callback carries a delta, which is added to both the block's downloaded length and
        // the overall length.
        downloadEntry.blockDownloadedRanges.put(blockIndex, (blockCurrentLength + currentBlockLength));
        downloadEntry.currentLength += currentBlockLength;

        // Fraction in the range 0 to 1; e.g. 30 of 120 bytes gives 0.25.
        float progressRatio = downloadEntry.currentLength / (float) downloadEntry.contentLength;
        if (!isPaused())
        {
            executor.execute(() -> listener.onProgress(request.getUniqueId(), progressRatio));
        }
        // The entry is saved at most every PROGRESS_SYNC_MS, except that the final byte always
        // triggers a save.
        if ((System.currentTimeMillis() - lastUpdateTime) > PROGRESS_SYNC_MS
                || downloadEntry.currentLength == downloadEntry.contentLength)
        {
            if (!saveEntry(downloadEntry)) return;
            // A failed save may have paused the task, so the saved-progress report is skipped.
            if (isPaused()) return;
            float completionRatio = downloadEntry.currentLength / (float) downloadEntry.contentLength;
            executor.execute(() -> listener.onProgressSaved(request.getUniqueId(), completionRatio));
            lastUpdateTime = System.currentTimeMillis();
        }

        if (!isPaused())
        {
            accumulateProgress(currentBlockLength, false);
        }
    }

    @Override
    public void onUrlRedirected(URLConnection conn, String newUrl)
    {
        DownloadLogger.log(request, "onUrlRedirected-> " + newUrl);
        // The new URL is kept in the entry so a later resume connects to it directly.
        downloadEntry.url = newUrl;
        executor.execute(() -> listener.onUrlRedirected(request.getUniqueId(), conn, newUrl));
    }

    @Override
    public void onUrlRedirecting(URLConnection conn, DownloadRequest request)
    {
        DownloadLogger.log(this.request, "onUrlRedirecting-> " + request.getUrl());
        executor.execute(() -> listener.onUrlRedirecting(this.request.getUniqueId(), conn, request));
    }

    /**
     * Chooses the block layout from the resolved length and range support, saves it, and starts
     * the blocks.
     */
    @Override
    public void onConnectionCompleted(long contentLength, boolean isRangeSupport)
    {
        DownloadLogger.log(request, "onConnectionCompleted-> fileSize-> " + contentLength + " isRangeSupported-> " + isRangeSupport);
        executor.execute(() -> listener.onContentLengthResolved(request.getUniqueId(), contentLength));
        downloadEntry.contentLength = contentLength;
        downloadEntry.isRangeSupported = isRangeSupport;

        if (isRangeSupport)
        {
            // 动态计算块个数，块默认最小长度 DEFAULT_BLOCK_LENGTH
            // calculate dynamic block count with fixed min block length to download
            blockCount = calcBlockCount(contentLength, threadCount, blockLength);
            // Block length is recomputed from the count; e.g. 125829120 bytes with 3 threads gives
            // 6 blocks of 20971520 bytes.
            blockLength = contentLength / blockCount;
            downloadEntry.downloadThreadSize = threadCount;

        } else
        {
            // Without range support the whole file is one block handled by one thread.
            blockCount = 1;
            blockLength = contentLength;
            downloadEntry.downloadThreadSize = 1;
        }


        downloadEntry.blockLength = blockLength;
        downloadEntry.blockCount = blockCount;
        downloadEntry.blockRanges = splitBlockRanges(contentLength, blockLength, blockCount);
        final int resolvedThreadCount = downloadEntry.downloadThreadSize;
        executor.execute(() -> listener.onThreadCountResolved(request.getUniqueId(), resolvedThreadCount));
        DownloadLogger.log(request, "onConnectionCompleted-> downloadThreadSize-> " + downloadEntry.downloadThreadSize
                + " blockLength-> " + blockLength + " blockCount-> " + blockCount);
        DownloadLogger.log(request, "onConnectionCompleted-> blockRanges-> " + downloadEntry.blockRanges);
        // Written with insertEntry because this is the first time the block layout is known.
        DownloadDatabase.getInstance().insertEntry(downloadEntry);
        checkAndStartBlocks();
    }
    // endregion


    // region 下载控制
    public void pause(boolean hasUserPaused)
    {
        DownloadLogger.log(request, "method pause has been called, pause is called by upperLayer -> " + hasUserPaused);
        // Closes the current download period before the status changes, so its time is added to
        // the total.
        updatePeriodEnd(System.currentTimeMillis(), true);
        syncElapsedTime(false);
        if (hasUserPaused)
        {
            userPaused = true;
            setStatus(DownloadStatus.PAUSED);
        } else
        {
            setStatus(DownloadStatus.AUTOPAUSED);
        }
        if (blockTasks != null && blockTasks.length != 0)
        {
            for (BlockDownloadTask blockTask : blockTasks)
            {
                if (blockTask != null)
                {
                    blockTask.stop();
                }
            }
            if (blockInUse == null)
            {
                DownloadLogger.log(request, "mBlockInUseArray is null, upper download manager might process the wrong status");
            } else
            {
                // All blocks become free so a later start can reassign them.
                Arrays.fill(blockInUse, false);
            }
        }
        postStatus(status);
    }

    /**
     * Only marks the task queued; downloading begins when start is called.
     */
    public void resume()
    {
        setStatus(DownloadStatus.QUEUED);
        postStatus(status);
    }

    /**
     * Drops the database row, marks the task destroyed and cancels pending timer work; disk errors
     * while deleting are logged and do not stop teardown.
     */
    public final void destroy()
    {
        DownloadLogger.log(request, "self-destructing... see u in the next life :) ");
        try
        {
            DownloadDatabase.getInstance()
                    .deleteEntry(request.getUniqueId());
        } catch (SQLiteFullException disk)
        {
            DownloadLogger.log(request, "delete entry from database failed, disk is full");
        } catch (SQLiteDiskIOException e)
        {
            DownloadLogger.log(request, "delete entry from database failed, disk io error");
        }
        destroyed = true;
        if (retryTimer != null)
        {
            retryTimer.cancel();
            retryTimer.purge();
            retryTimer = null;
        }
    }

    /**
     * Clears pause and error state, checks the file, then connects or restarts blocks depending on
     * whether the content length is known.
     */
    public void start()
    {
        DownloadLogger.log(request, "method start has been called");
        // 恢复变量 Variable recovery
        blockErrorCount = 0;
        userPaused = false;
        if (blockRetryCounts != null)
        {
            Arrays.fill(blockRetryCounts, 0);
        }
        // 错误处理，若文件意外丢失，则报告文件损坏错误 file missing, report file corrupted
        File valueFile = new File(downloadEntry.filePath);
        // Saved progress with no file on disk cannot be resumed, so FILE_CORRUPTED is reported and
        // the task does not start.
        if (!valueFile.exists() && downloadEntry.currentLength != 0)
        {
            DownloadLogger.log(request, "File is corrupted");
            postError(DownloadError.FILE_CORRUPTED, null);
            return;
        }

        // 改变各组件状态 Status Switching
        setStatus(DownloadStatus.DOWNLOADING);
        postStatus(status);

        // 开始网络连接 Start HTTP connection
        if (downloadEntry.contentLength == 0l)
        {
            // A zero length means the layout was never resolved, so a connection is needed first.
            connect();
        } else
        {
            checkAndStartBlocks();
        }
    }
    // endregion

    // endregion

    public final void syncElapsedTime(boolean isNewPeriodToUpdate)
    {
        DownloadLogger.log(request, "sync elapsed time");
        final long downloadElapsedTime = downloadEntry.downloadElapsedTime;
        final String downloadPeriod = downloadEntry.lastDownloadPeriod;
        if (downloadPeriod != null)
        {
            String[] periodTime = downloadPeriod.split(",");
            final long periodStartTime = Long.parseLong(periodTime[0]);
            final long periodEndTime = Long.parseLong(periodTime[1]);

            long newDownloadElapsedTime = periodEndTime - periodStartTime;
            DownloadLogger.log(request, "sync elapsed time, the elapsed time for this period is " + newDownloadElapsedTime + "ms");
            newDownloadElapsedTime += downloadElapsedTime;
            DownloadLogger.log(request, "sync elapsed time, the total elapsed time is " + newDownloadElapsedTime + "ms");
            downloadEntry.downloadElapsedTime = newDownloadElapsedTime;
            if (isNewPeriodToUpdate)
            {
                updateDownloadPeriod(String.valueOf(System.currentTimeMillis()),
                        String.valueOf(System.currentTimeMillis()));
            } else
            {
                downloadEntry.lastDownloadPeriod = null;
            }

        }
    }

    public final boolean isPaused()
    {
        return status == DownloadStatus.PAUSED || status == DownloadStatus.AUTOPAUSED;
    }

    public final void updateDownloadPeriod(String start, String end)
    {
        DownloadLogger.log(request, "update download period " + start + ", " + end);
        downloadEntry.lastDownloadPeriod = start + "," + end;
    }

    public final boolean saveEntry(DownloadEntry downloadEntry)
    {
        try
        {
            DownloadDatabase.getInstance()
                    .updateEntry(downloadEntry);
            return true;
        } catch (SQLiteFullException disk)
        {
            pause(false);
            postError(DownloadError.DISK_IS_FULL, disk);
            return false;
        } catch (SQLiteDiskIOException e)
        {
            pause(false);
            postError(DownloadError.DISK_IO_ERROR, e);
            return false;
        }
    }

    /**
     * Moves the end of the current period to endTime, writing at most once a second unless
     * saveInstantly is set.
     */
    public final void updatePeriodEnd(long endTime, boolean saveInstantly)
    {
        if (!saveInstantly && lastPeriodEndTime != 0
                && endTime - lastPeriodEndTime < 1000) return;
        DownloadLogger.log(request, "update the end of download period to " + endTime);
        String period = downloadEntry.lastDownloadPeriod;
        // The first update in this task object first folds any period left from an earlier run
        // into the total, then starts a new zero-length period.
        if (lastPeriodEndTime == 0)
        {
            if (period != null)
            {
                syncElapsedTime(false);
            }
            updateDownloadPeriod(String.valueOf(System.currentTimeMillis()),
                    String.valueOf(System.currentTimeMillis()));
        } else if (period != null)
        {
            // Keeps the period's start and moves only its end.
            String[] periodPair = period.split(",");
            updateDownloadPeriod(periodPair[0], String.valueOf(endTime));
        } else
        {
            updateDownloadPeriod(String.valueOf(System.currentTimeMillis()),
                    String.valueOf(System.currentTimeMillis()));
        }
        lastPeriodEndTime = endTime;
    }

    public final void setStatus(DownloadStatus status)
    {
        DownloadLogger.log(request, "task status changed to " + status);
        this.status = status;
    }

    /**
     * Picks the block count by length bands of the default block size: below 1x gives 1 block,
     * below 2x gives threadCount, below 4x gives 2*threadCount and anything larger gives
     * 4*threadCount.
     */
    public final int calcBlockCount(long length, int threadCount, long defaultBlockLength)
    {
        int blockCount;
        if (length < defaultBlockLength)
        {
            blockCount = 1;
        } else if (length < 2 * defaultBlockLength)
        {
            blockCount = threadCount;
        } else if (length < 4 * defaultBlockLength)
        {
            blockCount = 2 * threadCount;
        } else
        {
            blockCount = 4 * threadCount;
        }
        return blockCount;
    }
}
