/*
 * A party's contact details, registration date, balance, category and interest-on-balance
 * settings. id is public; the other fields go through Lombok accessors, and new instances come
 * from the builder.
 */
package com.daltavo.models;

import com.e8.entities.dbEntities.InterestOnBalance;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Setter
@Getter
public class Party extends BaseEntity {

    public Long id;

    private String name;

    private String address;

    private String dateregistered;

    private String phonenumber;

    private String email;

    private String image;

    private float balancetilldate;

    private String category;

    private InterestOnBalance interestonbalance;

    private boolean isiobactive;

}
