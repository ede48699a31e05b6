/*
 * Abstract builder holding an Id; withId returns a builder, so calls can be chained.
 */
package com.daltavo.models;

public abstract class BaseEntityBuilder {
    protected Long Id;

    public abstract BaseEntityBuilder withId(Long id);
}
