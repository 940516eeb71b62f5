package co.raldeza.raldeza.tools

class ImageSlider {
    private var position: Int = 0
    private var image: String = ""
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

    private var isImage: Boolean? = null
    private var name: String? = null
}
