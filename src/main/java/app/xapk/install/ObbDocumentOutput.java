/*
 * Writes XApk expansion files into the shared OBB folder through the storage access framework
 * rather than through direct file paths. writeExpansions returns early when there is nothing to
 * write. Otherwise it requires a persisted grant on exactly OBB_TREE_URI, walks each entry's
 * install path below that tree creating whatever is missing, and copies the entry into the final
 * document. Without the grant it throws ObbPermissionException, whose message names the tree URI.
 */
package app.xapk.install;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.xapk.data.XApkManifest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.xapk.XApkInstallTask;

import androidx.documentfile.provider.DocumentFile;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObbDocumentOutput implements OutputTarget<Object> {
    
    @NotNull
    public final Context context;
    @NotNull
    public static final ObbDocumentOutput.Companion Companion = new ObbDocumentOutput.Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";
    @NotNull
    public static final String OBB_DIR_PATH = "Android/obb";
    @NotNull
    public static final String OBB_TREE_URI = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fobb";
    @NotNull
    public static final String OBB_DOCUMENT_URI = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fobb/document/primary%3AAndroid%2Fobb";
    @NotNull
    public static final String MIME_BINARY = "application/octet-stream";
    @NotNull
    public static final String UNAUTHORIZED_MSG_FORMAT = "未授予OBB文件夹控制权限，OBB授权URI路径：%s";
    
    @Override
    public Object write(@NotNull XApkInstallTask.EntryCopier writer, @NotNull XApkManifest manifest) throws FileNotFoundException, ObbPermissionException {
        this.writeExpansions(writer, manifest);
        return Unit.INSTANCE;
    }
    
    public void writeExpansions(@NotNull XApkInstallTask.EntryCopier writer, @NotNull XApkManifest manifest) throws FileNotFoundException, ObbPermissionException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(manifest, "manifest");
        List<XApkManifest.Expansion> expansions = manifest.getExpansions();
        // The emptiness check comes before the permission check, so a package with no expansions
        // succeeds even without the OBB grant.
        if (expansions == null || expansions.isEmpty()) {
            return;
        }
        Uri treeUri = Uri.parse(OBB_TREE_URI);
        Intrinsics.checkNotNullParameter(treeUri, "Uri.parse(this)");
        List<UriPermission> persistedUriPermissions = this.context.getContentResolver().getPersistedUriPermissions();
        Intrinsics.checkNotNullExpressionValue(persistedUriPermissions, "getPersistedUriPermissions(...)");
        // The OBB tree is only usable once the user has granted persistent access to it
        boolean granted = false;
        // Matching uses Uri equality against the one fixed tree URI, so a grant on any other tree,
        // even a parent folder, does not count.
        for (UriPermission permission : persistedUriPermissions) {
            if (Intrinsics.areEqual(permission.getUri(), treeUri)) {
                granted = true;
                break;
            }
        }

        // A missing grant leaves grantedUri null, and control falls through to the exception at
        // the end.
        Uri grantedUri = granted ? treeUri : null;
        if (grantedUri != null) {
            DocumentFile root = DocumentFile.j(this.context, grantedUri);
            Intrinsics.checkNotNull(root);
            if (root != null) {
                for (XApkManifest.Expansion entry : expansions) {
                    String dirPath = entry.getInstallPath();
                    // A path that starts with OBB_DIR_PATH (case-sensitive) is made relative to
                    // the tree root. substring(12) drops the 11-character Android/obb plus the
                    // separator after it, so Android/obb/com.example/main.obb becomes
                    // com.example/main.obb.
                    if (StringsKt.startsWith(dirPath, OBB_DIR_PATH, false)) {
                        dirPath = dirPath.substring(12);
                        Intrinsics.checkNotNullExpressionValue(dirPath, "substring(...)");
                    }

                    // Walk the path below the OBB tree, creating missing directories and the final file
                    List segments = StringsKt.Q4(dirPath, new char[]{File.separatorChar}, false, 0, 6, null);
                    // The path is split on File.separatorChar. parentDir starts at the tree root
                    // and moves down one level per segment, so after the loop it refers to the
                    // last segment.
                    DocumentFile parentDir = root;
                    int index = 0;
                    for (Object segment : segments) {
                        if (index < 0) {
                            CollectionsKt.thro();
                        }
                        String dirName = (String) segment;
                        DocumentFile existing = parentDir.g(dirName);
                        // When a child with that name is found and passes the check, it is reused
                        // and nothing is created at this level.
                        if (existing != null && existing.f()) {
                            parentDir = existing;
                        } else if (index == CollectionsKt.J(segments)) {
                            parentDir = parentDir.d(MIME_BINARY, dirName);
                            Intrinsics.checkNotNull(parentDir);
                        } else {
                            parentDir = parentDir.c(dirName);
                            Intrinsics.checkNotNull(parentDir);
                        }
                        index++;
                    }

                    // The stream opened on the final document receives the entry bytes. Each entry
                    // starts its walk again from root.
                    OutputStream stream = this.context.getContentResolver().openOutputStream(parentDir.n());
                    Intrinsics.checkNotNull(stream);
                    String file = entry.getFile();
                    Intrinsics.checkNotNull(stream);
                    XApkInstallTask.EntryCopier.copyEntry$default(writer, file, stream, 0, null, 12, null);
                }

                return;
            }
        }

        // %s is filled with OBB_TREE_URI; the copyOf call only builds the one-element varargs
        // array.
        String message = String.format(UNAUTHORIZED_MSG_FORMAT, Arrays.copyOf(new Object[]{OBB_TREE_URI}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "format(...)");
        throw new ObbPermissionException(message);
    }
    
    public ObbDocumentOutput(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
    
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
