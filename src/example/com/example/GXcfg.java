package com.example;

/**
 * The configuration class of the example model: its client.cfg lies next to it.
 */
public final class GXcfg
{
}
