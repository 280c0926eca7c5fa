package com.sample;

/** The sample model's configuration class: its client.cfg lies next to it. */
public final class GXcfg
{
}
