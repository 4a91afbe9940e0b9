package com.gartetro.keep.data.event.outdoor;

/**
 * ShowActivityHistoryActivity recyclerview更新event
 */

public class ReplayHistoryEvent {}
