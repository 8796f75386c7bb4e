package toolkit

import androidx.fragment.app.FragmentActivity
import app.tracking.PermissionHelper

/**
 * Before a page's picture is saved to the gallery: shows the storage-permission dialog (whose
 * scenes list picture saving) and runs action once saving is allowed; when storage is granted
 * already, action runs at once.
 */
fun FragmentActivity.showSaveImageDialog(action: () -> Unit) {
    PermissionHelper.requestStoragePermission(this) { action() }
}
