package com.gartetro.keep.data.event.outdoor;

/**
 * 恢复锻炼event
 *
 */

public class ResumeRunEvent {}
