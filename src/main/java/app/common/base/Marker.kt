package app.common.base

/**
 * 标记接口
 */
interface Marker
