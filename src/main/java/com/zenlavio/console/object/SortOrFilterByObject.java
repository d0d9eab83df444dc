package com.zenlavio.console.object;

/**
 * One sort or filter choice of the games list; the screens hold arrays of them.
 */
public class SortOrFilterByObject {
}
