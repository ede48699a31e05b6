/*
 * Wraps a single product; Lombok generates its builder, getters, setters and toString.
 */
package os.pokledlite.product.events;

import com.e8.entities.dbEntities.Product;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@Setter
@Getter
public class NonPartyLineItem {
    public Product product;
}
