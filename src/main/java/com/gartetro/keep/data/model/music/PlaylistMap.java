/*
 * Plain holder for one playlist category: its id, type tag, name and description, plus one list of
 * brief playlist entries and two lists of simple playlist entries.
 */
package com.gartetro.keep.data.model.music;

import java.util.List;

public class PlaylistMap {

    private String                      id;

    private PlaylistHashTagType         type;

    private String                      name;

    private String                      description;

    private List<BriefMusicListEntity>  keepPlaylists;

    private List<SimpleMusicListEntity> qqMusicPlaylists;

    private List<SimpleMusicListEntity> thirdPartyPlaylists;

}
