/*
 * Plain mutable width and height; ImageLoader uses them as download target size.
 */
package app.image.options.data;

public class ImageSize {

    public int width;

    public int height;
}
