package app.ads

import app.types.SubjectTitleType

interface ItemSelectListener {
    /**
     * Passes the kind of row chosen and its index.
     */
    fun onItemSelected(subjectTitleType: SubjectTitleType, position: Int)
}
