/*
 * Carries a customer's full details, the adapter action to perform on it and the view a menu
 * anchors to; outside this package it is created through the builder.
 */
package adapters.subjects;

import android.view.View;

import entity.CompleteCustomerDetails;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import models.LPTypes;

/// <summary>
/// Model Class created for transfer multiple arguments together
/// </summary>
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Setter
@Getter
public class CustomerSubject {
    public CompleteCustomerDetails Customer;
    public LPTypes.CustomerAdapterAction actionType;
    public View menuAnchor;
}
