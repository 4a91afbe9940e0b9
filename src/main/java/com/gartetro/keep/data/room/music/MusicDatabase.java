package com.gartetro.keep.data.room.music;

import d.u.o0;

/**
 * Abstract, so MusicDatabase_Impl supplies the tables and setup.
 */
public abstract class MusicDatabase extends o0 {

}
