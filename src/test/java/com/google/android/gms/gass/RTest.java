/*
 * Uses reflection to check that R in this package and R in the license subpackage hold the same
 * nested groups, field names and values. It also checks that each AdsAttrs_ index in R.styleable
 * selects the matching attr id from the AdsAttrs array.
 */
package com.google.android.gms.gass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;

public class RTest {

  @Test
  public void bothTablesHoldTheSameIds() throws Exception {
    Class<?> decimal = R.class;
    Class<?> hex = com.google.android.gms.gass.license.R.class;
    // Each call walks only the fields of its first argument, so checking both directions catches a
    // field that is present in only one table.
    assertSameTable(decimal, hex);
    assertSameTable(hex, decimal);
  }

  @Test
  public void adsAttrsIndexesPickOutTheirAttrs() throws Exception {
    int checked = 0;
    for (Field index : R.styleable.class.getFields()) {
      String name = index.getName();
      if (!name.startsWith("AdsAttrs_")) {
        continue;
      }
      int attr = R.attr.class.getField(name.substring("AdsAttrs_".length())).getInt(null);
      // If AdsAttrs_x holds index 2, then AdsAttrs[2] must equal R.attr.x.
      assertEquals(name, attr, R.styleable.AdsAttrs[index.getInt(null)]);
      checked++;
    }
    assertEquals(R.styleable.AdsAttrs.length, checked);
  }

  private static void assertSameTable(Class<?> from, Class<?> to) throws Exception {
    assertTrue(from.getClasses().length > 0);
    for (Class<?> group : from.getClasses()) {
      // Inner classes are looked up by their binary name Outer$Inner, and a missing group throws
      // ClassNotFoundException.
      Class<?> other = Class.forName(to.getName() + "$" + group.getSimpleName());
      for (Field field : group.getFields()) {
        String where = group.getSimpleName() + "." + field.getName();
        Object value = field.get(null);
        Object otherValue = other.getField(field.getName()).get(null);
        assertNotNull(where, otherValue);
        // Arrays are compared by content, because equals on an int[] only compares identity.
        if (value instanceof int[]) {
          assertTrue(where, Arrays.equals((int[]) value, (int[]) otherValue));
        } else {
          assertEquals(where, value, otherValue);
        }
      }
    }
  }
}
