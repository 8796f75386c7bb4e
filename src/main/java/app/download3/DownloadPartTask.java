/*
 * Downloads one byte range of a remote object into its own region of a temporary file, then
 * reports the outcome. The constructor picks the part from the task info by index. Setters supply
 * the client, request details, listener, rate limiter and flags, and toCallable hands downloadPart
 * to an executor. downloadPart requests the part's range and copies it through wrapStream into the
 * temp file at the part's start offset. On success it marks the part complete, stores its CRC if
 * enabled and posts a success event; on failure it posts failure or abort events plus a transfer
 * status.
 */
package app.download3;

import ui.AnnouncementBannerAdapter;

import client.ObjectClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CheckedInputStream;

import model.CoverPagerHelper;
import model.DownloadEvent;
import model.DownloadPart;
import model.GetObjectInput;
import model.GetObjectOutput;
import model.ObjectOptions;
import model.TopDialog;
import model.UserSearchViewModel;

import streams.CrcChecksum;
import streams.TransferInputStream;

import transfer.DownloadEventType;
import transfer.TransferListener;
import transfer.TransferStatus;
import transfer.TransferType;

import app.client.ApiException;
import app.client.ClientException;

public class DownloadPartTask extends ClickDialogHelper implements FollowedGameViewModel<DownloadPart> {
    public UserSearchViewModel taskInfo;
    public DownloadPart part;
    public String versionId;
    public TransferListener rateLimiter;
    /**
     * Byte counter supplied by the creator. wrapStream passes it to the transfer stream, and every
     * failure path reports its current value as consumed bytes.
     */
    public final AtomicLong counter;
    public CoverPagerHelper listener;
    public ObjectClient client;
    public TopDialog storage;
    public AnnouncementBannerAdapter info;
    /**
     * Extra request offset; zero means it is left off the options.
     */
    public long offset;
    /**
     * When true, a successful part triggers taskInfo.persist with versionId.
     */
    public boolean compareTag;
    /**
     * When true, the stream is wrapped in a CheckedInputStream and the part's checksum is stored
     * after the copy.
     */
    public boolean enableCrc;

    /**
     * partIndex must be a valid index into taskInfo.getParts().
     */
    public DownloadPartTask(UserSearchViewModel taskInfo, int partIndex, AtomicLong counter) {
        this.taskInfo = taskInfo;
        this.part = taskInfo.getParts().get(partIndex);
        this.counter = counter;
    }

    @Override
    public Callable<FollowedGameViewModel<?>> toCallable() {
        return this::downloadPart;
    }

    private FollowedGameViewModel downloadPart() throws Exception {
        DownloadEvent event = (new DownloadEvent()).setBucket(this.taskInfo.getBucket()).setKey(this.taskInfo.getKey()).setObjectVersionId(this.taskInfo.getObjectVersionId()).setFilePath(this.taskInfo.getFileInfo().getFilePath()).setTempFilePath(this.taskInfo.getFileInfo().getTempFilePath()).setVersionId(this.versionId);
        // Status whose total is the whole object size. It is sent only on failure paths, with the
        // counter's value as consumed bytes.
        TransferStatus limit = (new TransferStatus()).setTotalBytes(this.taskInfo.getObjectInfo().getObjectSize());
        try {
            try (RandomAccessFile rf = new RandomAccessFile(this.taskInfo.getFileInfo().getTempFilePath(), "rw")) {
                // Each part writes from its own range start, so parts can finish in any order. For
                // example, a part whose range starts at 8192 begins writing at byte 8192.
                rf.seek(this.part.getRangeStart());
                ObjectOptions headOptions = this.storage.getOptions();
                // Fresh options are used when storage supplies none, so the range can always be
                // set.
                if (headOptions == null) {
                    headOptions = new ObjectOptions();
                }
                headOptions.setRange(this.part.getRangeStart(), this.part.getRangeEnd());
                // An offset of zero is treated as unset and is not sent.
                if (this.offset != 0L) {
                    headOptions.setOffset(this.offset);
                }
                GetObjectInput getObjectInput = (new GetObjectInput()).setBucket(this.storage.getBucket()).setKey(this.storage.getKey()).setOptions(headOptions).setVersionId(this.storage.getVersionId()).setInfo(this.info);
                GetObjectOutput getObjectOutput = this.client.getObject(getObjectInput);
                // wrapStream receives the whole object's size here, not the part's length.
                long toRead = this.taskInfo.getObjectInfo().getObjectSize();

                try (InputStream ris = wrapStream(getObjectOutput.getContent(), toRead)) {
                    byte[] data = new byte[8192];

                    int sz;
                    // read returns -1 at end of stream, which ends the loop; each pass writes
                    // exactly the sz bytes just read, at most 8192.
                    while ((sz = ris.read(data)) > 0) {
                        rf.write(data, 0, sz);
                    }

                    // Reached only after the full stream was copied; a failed read or write throws
                    // before this.
                    this.part.setCompleted(true);
                    if (this.enableCrc) {
                        // The cast holds because wrapStream makes the CheckedInputStream the
                        // outermost wrapper whenever enableCrc is set.
                        this.part.setCrc(((CheckedInputStream)ris).getChecksum().getValue());
                    }

                    if (this.compareTag) {
                        this.taskInfo.persist(this.versionId);
                    }

                    event.setType(DownloadEventType.DownloadEventDownloadPartSucceed).setPart(this.part);
                    DownloadHelper.postEvent(this.listener, event);
                } catch (IOException e) {
                    ClientException clientException = new ClientException("tos: write data to local file failed", e);
                    DownloadHelper.postEvent(this.listener, event.setException(clientException).setPart(this.part).setType(DownloadEventType.DownloadEventDownloadPartFailed));
                    DownloadHelper.postTransferStatus(this.rateLimiter, limit.setConsumedBytes(this.counter.get()).setType(TransferType.DATA_TRANSFER_FAILED));
                    throw clientException;
                }
            } catch (IOException ex) {
                ClientException clientException = new ClientException("tos: write data to local file failed", ex);
                DownloadHelper.postEvent(this.listener, event.setException(clientException).setPart(this.part).setType(DownloadEventType.DownloadEventDownloadPartFailed));
                DownloadHelper.postTransferStatus(this.rateLimiter, limit.setConsumedBytes(this.counter.get()).setType(TransferType.DATA_TRANSFER_FAILED));
                throw clientException;
            }
        } catch (ApiException apiException) {
            if (DownloadHelper.shouldAbort(apiException.getStatusCode())) {
                DownloadHelper.postEvent(this.listener, event.setException(apiException).setPart(this.part).setType(DownloadEventType.DownloadEventDownloadPartAborted));
                DownloadHelper.postTransferStatus(this.rateLimiter, limit.setConsumedBytes(this.counter.get()).setType(TransferType.DATA_TRANSFER_FAILED));
                throw apiException;
            }

            DownloadHelper.postEvent(this.listener, event.setException(apiException).setPart(this.part).setType(DownloadEventType.DownloadEventDownloadPartFailed));
        }

        return this;
    }

    public DownloadPartTask setOffset(long offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The transfer stream wraps the raw content and the CRC stream goes outside it, so the
     * checksum covers every byte the copy loop reads. With no limiter and CRC off, the raw stream
     * comes back unchanged.
     */
    public final InputStream wrapStream(InputStream rawStream, long tosObjectSize) {
        InputStream ris = rawStream;
        if (this.rateLimiter != null) {
            ris = new TransferInputStream(rawStream, this.rateLimiter, tosObjectSize, this.counter);
        }

        if (this.enableCrc) {
            ris = new CheckedInputStream((InputStream)ris, new CrcChecksum());
        }

        return (InputStream)ris;
    }

    public UserSearchViewModel getTaskInfo() {
        return this.taskInfo;
    }

    @Override
    public DownloadPart getPart() {
        return this.part;
    }

    public String getVersionId() {
        return this.versionId;
    }

    public TransferListener getRateLimiter() {
        return this.rateLimiter;
    }

    public CoverPagerHelper getListener() {
        return this.listener;
    }

    public ObjectClient getClient() {
        return this.client;
    }

    public TopDialog getStorage() {
        return this.storage;
    }

    public DownloadPart getPart2() {
        return this.part;
    }

    public AnnouncementBannerAdapter getInfo() {
        return this.info;
    }

    public long getOffset() {
        return this.offset;
    }

    public boolean isCompareTag() {
        return this.compareTag;
    }

    public boolean isEnableCrc() {
        return this.enableCrc;
    }

    public DownloadPartTask setTaskInfo(UserSearchViewModel taskInfo) {
        this.taskInfo = taskInfo;
        return this;
    }

    public DownloadPartTask setVersionId(String versionId) {
        this.versionId = versionId;
        return this;
    }

    public DownloadPartTask setRateLimiter(TransferListener rateLimiter) {
        this.rateLimiter = rateLimiter;
        return this;
    }

    public DownloadPartTask setListener(CoverPagerHelper listener) {
        this.listener = listener;
        return this;
    }

    public DownloadPartTask setCompareTag(boolean compareTag) {
        this.compareTag = compareTag;
        return this;
    }

    public DownloadPartTask setEnableCrc(boolean enableCrc) {
        this.enableCrc = enableCrc;
        return this;
    }

    public DownloadPartTask setClient(ObjectClient client) {
        this.client = client;
        return this;
    }

    public DownloadPartTask setStorage(TopDialog storage) {
        this.storage = storage;
        return this;
    }

    public DownloadPartTask setPart(DownloadPart part) {
        this.part = part;
        return this;
    }

    public DownloadPartTask setInfo(AnnouncementBannerAdapter info) {
        this.info = info;
        return this;
    }
}
