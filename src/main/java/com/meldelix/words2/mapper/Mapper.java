package com.meldelix.words2.mapper;

/**
 * Turns one model into another.
 */
public interface Mapper<From, To> {
    To map(From from);
}
