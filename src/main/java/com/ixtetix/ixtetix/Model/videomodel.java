package com.ixtetix.ixtetix.Model;

/**
 * Element type of Videoscreens' models list, which nothing fills or reads.
 */
public class videomodel {
}
