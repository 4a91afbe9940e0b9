package app.common.base

/** Marks the helpers that list the legacy data types. */
interface LegacyDao
