/*
 * Stored report metadata (party, creation time, report type, filter, file) with its raw byte
 * content and size, created through the builder.
 */
package com.daltavo.models;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Setter
@Getter
public class Reports {

    private Long Id;

    private Long PartyId;

    private Long CreatedDate;

    private String Reportype;

    private String FilterType;

    private String FilterValue;

    private String File;

    private byte[] Content;

    private int Size;
}
