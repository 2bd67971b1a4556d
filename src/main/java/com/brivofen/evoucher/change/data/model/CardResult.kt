package com.brivofen.evoucher.change.data.model

import com.brivofen.evoucher.change.R

/**
 * Title and message hold Android string resource ids, not display text.
 */
sealed class CardResult {
    // Hiển thị khi hệ thống sẵn sàng và app đang chờ thẻ
    data class Ready(
        val title: Int = R.string.ready_to_scan,
        val message: Int = R.string.hold_nfc_tag
    ) : CardResult()

    data class Read(
        val title: Int = R.string.tag_read,
        val message: Int = R.string.hold_nfc_tag
    ) : CardResult()

    /**
     * Not a data class, so two Write instances compare by identity and are never equal.
     */
    class Write(
        val title: Int = R.string.tag_write,
        val message: Int = R.string.hold_nfc_tag
    ) : CardResult()

    class Update(
        val title: Int = R.string.data_update_,
        val message: Int = R.string.hold_nfc_tag,
        val action: () -> Unit = {}
    ) : CardResult()

    // Hiển thị khi hoàn tất
    data class Done(
        val title: Int = R.string.tag_complete
    ) : CardResult()

    // Trạng thái lỗi
    class Error(
        val title: Int = R.string.tag_error,
        val message: Int?
    ) : CardResult()
}
