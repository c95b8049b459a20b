/*
 * Builds Country values (a two-letter country code plus a display name) from Locales that pair the
 * device's default language with each country. The display names are therefore localised to that
 * language. It can return every known country sorted by collated name, look one up by code, or
 * guess a default country from the language alone.
 */
package com.garleno.cloud.util.humanreadable;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;

public class CountryUtil {

    public static List<Country> getSupportedIsoCountries() {
        List<Country> countries = new ArrayList<>();

        // Iterates the ISO 3166 two-letter codes from Locale.getISOCountries. Entries whose code
        // or display name comes back empty are skipped.
        for (String iso : Locale.getISOCountries()) {
            Locale l = new Locale(Locale.getDefault().getLanguage(), iso);

            Country country = new Country(l);

            if (!"".equals(country.code) && !"".equals(country.name)) {
                countries.add(country);
            }
        }

        // The Collator orders names by the default locale's rules, so accented names sort beside
        // their unaccented letters instead of after plain ASCII.
        Collections.sort(countries, new CountryComparator());

        return countries;
    }

    public static Country getCountryByCode(String alpha2) {
        Locale l = new Locale(Locale.getDefault().getLanguage(), alpha2);

        return new Country(l);
    }

    public static Country getDefaultCountry() {
        // A Country is returned only when LocaleUtils maps the default language to exactly one
        // country. A language spoken in several countries, or in none, yields null.
        List<Locale> locales = LocaleUtils.countriesByLanguage(Locale.getDefault().getLanguage());

        return locales != null && locales.size() == 1 ? new Country(locales.get(0)) : null;
    }

    public static class Country {
        private String code;
        private String name;

        /**
         * If reading the code or display name throws, it retries with an English locale for the
         * same country.
         */
        public Country(Locale l) {
            try {
                code = l.getCountry();
                name = l.getDisplayCountry();
            } catch (Exception e) {
                l = new Locale("en", l.getCountry());
                code = l.getCountry();
                name = l.getDisplayCountry();
            }
        }

        public Country(String iso2, String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return code + " - " + name.toUpperCase(Locale.getDefault());
        }
    }

    /**
     * Compares by name only, so two countries with the same display name compare as equal.
     */
    private static class CountryComparator implements Comparator<Country> {

        private Comparator comparator = Collator.getInstance();

        public CountryComparator() {
        }

        // Order list by name
        @Override
        public int compare(Country c1, Country c2) {
            return comparator.compare(c1.name, c2.name);
        }
    }
}
