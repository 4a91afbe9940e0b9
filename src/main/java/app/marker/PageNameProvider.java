package app.marker;

/**
 * A screen that names the page the tracker reports for it (others are reported by class name).
 */
public interface PageNameProvider {
    PageInfo getPageInfo();
}
