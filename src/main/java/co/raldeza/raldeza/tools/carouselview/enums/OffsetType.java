/*
 * Read by CarouselView in show() and when a scroll settles.
 */
package co.raldeza.raldeza.tools.carouselview.enums;

/**
 * Where a CarouselView stops its items: at its start, or with the current one in the middle.
 */
public enum OffsetType {
    START, CENTER
}
