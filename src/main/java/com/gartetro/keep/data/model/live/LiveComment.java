/*
 * A live comment with its author and time; equality and hashing use only id, which starts at -1.
 */
package com.gartetro.keep.data.model.live;

import com.gartetro.keep.data.model.settings.UserEntity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(of = "id")
@ToString
public class LiveComment {
    private long id =-1;
    private UserEntity user;
    private String comment;
    private long time;
}
