/*
 * A name and id pair; the builder creates it because the constructor is package-private.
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
public class LookUpData {
    private String Name;
    private Long id;
}
