/*
 * Has no members; uextra's main creates one.
 */
package com.sample;

final class subuextra01
{
}
