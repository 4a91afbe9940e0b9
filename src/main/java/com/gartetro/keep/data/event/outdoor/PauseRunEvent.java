package com.gartetro.keep.data.event.outdoor;

/**
 * 暂停锻炼event
 *
 */

public class PauseRunEvent {}
