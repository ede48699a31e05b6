/*
 * A Room entity stored in NotificationsDb, with Lombok supplying accessors, equals, hashCode, a
 * builder, an empty constructor and an all-arguments constructor. Room reads and writes the
 * private fields through those members.
 */
package entity.notifications;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One stored notification; the columns are those of the AppMessages table of NotificationsDb.
 */
@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AppMessages {
    private int typeid;
    private boolean isIsread;
    private String imageurl;
    private String title;
    private String body;
    private Long date;
    private long ts;
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Builder.Default keeps the empty-string start value when a builder leaves msgid unset.
     */
    @NonNull
    @Builder.Default
    private String msgid = "";
}
