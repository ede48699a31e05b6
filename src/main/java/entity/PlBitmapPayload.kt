/*
 * Carries an image's id and local path, with optional bytes, a parent id, a server path and a
 * capture type.
 */
package entity

import com.e8.common.enums.ImageCaptureType

class PlBitmapPayload(
    var id: Long,
    val localPath: String
) {

    var bitmap : ByteArray? = null
    var parentId : Long = 0
    var serverPath :String? = null
    var imageCaptureType:ImageCaptureType = ImageCaptureType.NONE
}
