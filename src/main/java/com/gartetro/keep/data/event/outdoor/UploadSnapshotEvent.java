/*
 * Declares no fields or methods, so instances carry no payload and are told apart only by their
 * class.
 */
package com.gartetro.keep.data.event.outdoor;

public class UploadSnapshotEvent {
}
