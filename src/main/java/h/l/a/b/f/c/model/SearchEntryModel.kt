/*
 * Empty marker model. Its presenter ignores it and only handles clicks.
 */
package h.l.a.b.f.c.model

class SearchEntryModel
