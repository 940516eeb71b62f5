package co.raldeza.raldeza.tools

class ImageSlider {
    // Public for the callers that set and read these as properties; the JVM names keep them
    // apart from the setter and getter functions below, which other callers use.
    @set:JvmName("assignPosition")
    var position: Int = 0
    @get:JvmName("imageValue") @set:JvmName("assignImage")
    var image: String = ""
    fun getImage(): String {
        return image
    }

    /**
     * The String overload stores the image; the Boolean overload below sets isImage instead.
     */
    fun setImage(image: String) {
        this.image = image
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun isImage(): Boolean? {
        return isImage
    }

    fun setImage(image: Boolean?) {
        isImage = image
    }

    fun setName(name: String?) {
        this.name = name
    }

    @get:JvmName("isImageValue") @set:JvmName("assignIsImage")
    var isImage: Boolean? = null
    @set:JvmName("assignName")
    var name: String? = null
}
