/*
 * Links an image-proof string to an entry id; the builder is the public way to create it.
 */
package com.daltavo.models;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Getter
@Setter
public class EntryReciept{

    private Long id;

    private Long EntryId;

    private String ImageProof;

}
